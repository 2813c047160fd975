/*
 * Wraps a City as one row of a sectioned list, where a row is either a header with a text label or
 * an item holding a city. Equality compares like with like.
 */
package com.us150804.youlife.watercard.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CitySection extends SectionEntity<City>{
    public CitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CitySection(City t) {
        super(t);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or any non-CitySection is unequal.
        if (!(obj instanceof CitySection)) {
            return false;
        }

        CitySection section = (CitySection) obj;

        // Two headers are compared by header text and two items by their City objects. A header
        // and an item are never equal, whatever their contents.
        if (((CitySection) obj).isHeader) {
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
