/*
 * Holds one unit's values in public fields, with matching getters and setters. Gson's
 * @SerializedName maps the JSON keys bluename, UUID, openkey and name onto fields whose Java names
 * differ. The remaining fields are matched by their own names. The class implements Serializable,
 * so instances can also go through Java serialization.
 */
package com.us150804.youlife.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnitKey implements Serializable {

    /**
     * Gson reads and writes this field under the annotated key. The Java field can be renamed
     * freely, but changing the annotation value changes which JSON key is used.
     */
    @SerializedName("bluename")
    public String bluetoothName;
    @SerializedName("UUID")
    public String bluetoothUUID;
    /**
     * network, type, version and communityid have no annotation, so Gson matches them by their
     * exact field names. Renaming any of them changes the JSON key.
     */
    public int network;
    public int type;
    @SerializedName("openkey")
    public String openKey;
    @SerializedName("name")
    public String unitName;
    public String version;
    public String communityid;

    /**
     * The fields are public, so these accessors are not the only way to change state. Direct
     * assignment bypasses them, with the same effect.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBluetoothUUID() {
        return bluetoothUUID;
    }

    public void setBluetoothUUID(String bluetoothUUID) {
        this.bluetoothUUID = bluetoothUUID;
    }
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }
}
