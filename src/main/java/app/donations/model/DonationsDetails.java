/*
 * Holds the detail record of a donation target that Gson parses from the JSON keys named in the
 * annotations, with equality, hashing and readable text built from all eight fields.
 */
package app.donations.model;

import com.google.gson.annotations.SerializedName;

public final class DonationsDetails {
    @SerializedName("BusinessEntityid")
    public final String businessEntityid;
    @SerializedName("Edesc")
    public final String eDesc;
    @SerializedName("Adesc")
    public final String aDesc;
    /**
     * eTitle alone is not final, so it can be reassigned after parsing; equals and hashCode read
     * its current value, so changing it while the object sits in a hash-based collection leaves
     * the object filed under its old hash.
     */
    @SerializedName("Etitle")
    public String eTitle;
    @SerializedName("Atitle")
    public final String aTitle;
    @SerializedName("Enabeld")
    public final Boolean enable;
    @SerializedName("EntityID")
    public final String entityID;
    @SerializedName("Logo")
    public final String logo;

    /**
     * Gson calls this constructor and then sets each field whose key appears in the JSON; an
     * absent key keeps the default given here, while an explicit JSON null sets the field to null.
     */
    public DonationsDetails() {
        businessEntityid = "";
        eDesc = "";
        aDesc = "";
        eTitle = "";
        aTitle = "";
        enable = false;
        entityID = "";
        logo = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DonationsDetails)) {
            return false;
        }
        DonationsDetails other = (DonationsDetails) o;
        return java.util.Objects.equals(businessEntityid, other.businessEntityid)
                && java.util.Objects.equals(eDesc, other.eDesc)
                && java.util.Objects.equals(aDesc, other.aDesc)
                && java.util.Objects.equals(eTitle, other.eTitle)
                && java.util.Objects.equals(aTitle, other.aTitle)
                && java.util.Objects.equals(enable, other.enable)
                && java.util.Objects.equals(entityID, other.entityID)
                && java.util.Objects.equals(logo, other.logo);
    }

    @Override
    public int hashCode() {
        // Combines the eight hashes in field order as h1*31^7 + h2*31^6 + ... + h8, with silent
        // int overflow, and a null field adds 0.
        int result = (businessEntityid != null ? businessEntityid.hashCode() : 0) * 31;
        result = (result + (eDesc != null ? eDesc.hashCode() : 0)) * 31;
        result = (result + (aDesc != null ? aDesc.hashCode() : 0)) * 31;
        result = (result + (eTitle != null ? eTitle.hashCode() : 0)) * 31;
        result = (result + (aTitle != null ? aTitle.hashCode() : 0)) * 31;
        result = (result + (enable != null ? enable.hashCode() : 0)) * 31;
        result = (result + (entityID != null ? entityID.hashCode() : 0)) * 31;
        return result + (logo != null ? logo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DonationsDetails(businessEntityid=" + businessEntityid + ", eDesc=" + eDesc + ", aDesc=" + aDesc
                + ", eTitle=" + eTitle + ", aTitle=" + aTitle + ", enable=" + enable + ", entityID=" + entityID
                + ", logo=" + logo + ")";
    }
}
