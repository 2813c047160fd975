/*
 * Wraps either a header string or a CommunityEntity as one section row, so a grouped community
 * list can mix headers and items.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CommunitySectionEntity extends SectionEntity<CommunityEntity> {
    public CommunitySectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CommunitySectionEntity(CommunityEntity entity) {
        super(entity);
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal only when both are headers with equal header text, or both are
        // items whose CommunityEntity values are equal. CommunityEntity does not override equals,
        // so two items match only when they wrap the same object.
        if (!(obj instanceof CommunitySectionEntity)) {
            return false;
        }
        CommunitySectionEntity entity = (CommunitySectionEntity) obj;
        if (entity.isHeader) {
            return isHeader && header.equals(entity.header);
        } else {
            return !isHeader && t.equals(entity.t);
        }
    }
}
