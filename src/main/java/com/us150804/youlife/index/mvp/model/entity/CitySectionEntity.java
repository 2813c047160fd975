/*
 * Wraps either a header string or a CityEntity as one section row, so a letter-grouped city list
 * can mix headers and items in one sequence.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CitySectionEntity extends SectionEntity<CityEntity> {
    public CitySectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CitySectionEntity(CityEntity entity) {
        super(entity);
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal only when both are headers with equal header text, or both are
        // items whose CityEntity values are equal by CityEntity.equals. For example, a header "A"
        // never equals an item, even one whose city starts with A.
        if (!(obj instanceof CitySectionEntity)) {
            return false;
        }
        CitySectionEntity entity = (CitySectionEntity) obj;
        if (entity.isHeader) {
            return isHeader && header.equals(entity.header);
        } else {
            return !isHeader && t.equals(entity.t);
        }
    }
}
