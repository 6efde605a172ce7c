/*
 * Holds one donation entry that Gson parses from JSON, with equality, hashing and text built from
 * all five fields.
 */
package app.donations.model;

import com.google.gson.annotations.SerializedName;

public final class Donations {
    @SerializedName("DonationID")
    public final Integer donationID;
    @SerializedName("Edesc")
    public final String eDesc;
    @SerializedName("Adesc")
    public final String aDesc;
    @SerializedName("Enabeld")
    public final Boolean enable;
    @SerializedName("Logo")
    public final String logo;

    /**
     * Gson creates the object through this no-argument constructor and then sets each field whose
     * key appears in the JSON, so a default here stays only when its key is absent, while an
     * explicit JSON null sets the field to null.
     */
    public Donations() {
        donationID = 0;
        eDesc = "";
        aDesc = "";
        enable = false;
        logo = "";
    }

    /**
     * Compares all five fields with Objects.equals, so two nulls match; this agrees with hashCode,
     * which reads the same fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Donations)) {
            return false;
        }
        Donations other = (Donations) o;
        return java.util.Objects.equals(donationID, other.donationID)
                && java.util.Objects.equals(eDesc, other.eDesc)
                && java.util.Objects.equals(aDesc, other.aDesc)
                && java.util.Objects.equals(enable, other.enable)
                && java.util.Objects.equals(logo, other.logo);
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, giving h1*31^4 + h2*31^3 +
        // h3*31^2 + h4*31 + h5 with silent int wraparound; a null field counts as 0, so an object
        // whose fields are all null hashes to 0.
        int result = (donationID != null ? donationID.hashCode() : 0) * 31;
        result = (result + (eDesc != null ? eDesc.hashCode() : 0)) * 31;
        result = (result + (aDesc != null ? aDesc.hashCode() : 0)) * 31;
        result = (result + (enable != null ? enable.hashCode() : 0)) * 31;
        return result + (logo != null ? logo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Donations(donationID=" + donationID + ", eDesc=" + eDesc + ", aDesc=" + aDesc
                + ", enable=" + enable + ", logo=" + logo + ")";
    }
}
