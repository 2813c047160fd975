/*
 * Wraps a Community as one row of a sectioned list: either a header with a text label or an item
 * holding a community. Two rows are equal only when they are the same kind and their header text
 * or Community is equal.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CommunitySection extends SectionEntity<Community>{
    public CommunitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CommunitySection(Community t) {
        super(t);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or any non-CommunitySection is unequal.
        if (!(obj instanceof CommunitySection)) {
            return false;
        }

        CommunitySection section = (CommunitySection) obj;

        // Mixed pairs return false: for example, a header labelled with some letter never equals
        // an item, even one whose community name starts with that letter.
        if (((CommunitySection) obj).isHeader) {
            if (this.isHeader) {
                return this.header.equals(section.header);
            } else {
                return false;
            }
        } else {
            if (this.isHeader) {
                return false;
            } else {
                return t.equals(section.t);
            }
        }
    }
}
