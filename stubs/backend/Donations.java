// Part of the wallet backend stand-in (see WalletBackend): donations. It keeps the charities, the
// programmes each one runs and what each programme has been given. GetDonations lists the charities,
// GetDonationsDetails (Donations.DonationID) the programmes of one, and P2BDon takes
// Transaction.Amount plus the P2BDon fee from the customer's wallet, authorised by the Authenticate
// PIN (or an enrolled device) and refused above the balance, gives the amount to the programme that
// CustProfile.BusinessentityID names, records it in the customer's history and answers the reference.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class Donations {

    /** A charity and the programmes it collects for. */
    public static final class Charity {
        public final int id;
        public final String english;
        public final String arabic;
        public final List<Programme> programmes = new ArrayList<>();

        Charity(int id, String english, String arabic) {
            this.id = id;
            this.english = english;
            this.arabic = arabic;
        }

        public Programme programme(String businessEntityId, String english, String arabic) {
            Programme programme = new Programme(businessEntityId, this, english, arabic);
            programmes.add(programme);
            return programme;
        }
    }

    /** A programme a donation goes to, known to payments by its business entity id. */
    public static final class Programme {
        public final String businessEntityId;
        public final Charity charity;
        public final String english;
        public final String arabic;
        public double received;

        Programme(String businessEntityId, Charity charity, String english, String arabic) {
            this.businessEntityId = businessEntityId;
            this.charity = charity;
            this.english = english;
            this.arabic = arabic;
        }
    }

    private static final List<Charity> charities = new ArrayList<>();

    static {
        addCharity(1, "Children's Relief Fund", "صندوق إغاثة الأطفال")
                .programme("BE101", "School meals", "وجبات مدرسية");
        Charity health = addCharity(2, "Community Health Society", "جمعية صحة المجتمع");
        health.programme("BE201", "Medicines for the elderly", "أدوية لكبار السن");
        health.programme("BE202", "Mobile clinic", "عيادة متنقلة");
    }

    private Donations() {
    }

    public static synchronized Charity addCharity(int id, String english, String arabic) {
        Charity charity = new Charity(id, english, arabic);
        charities.add(charity);
        return charity;
    }

    /** The programme with the given business entity id, or null. */
    public static synchronized Programme programme(String businessEntityId) {
        for (Charity charity : charities) {
            for (Programme programme : charity.programmes) {
                if (programme.businessEntityId.equals(businessEntityId)) {
                    return programme;
                }
            }
        }
        return null;
    }

    static void register(WalletBackend backend) {
        backend.register("GetDonations", request -> {
            JsonArray list = new JsonArray();
            synchronized (Donations.class) {
                for (Charity charity : charities) {
                    JsonObject item = new JsonObject();
                    item.addProperty("DonationID", charity.id);
                    item.addProperty("Edesc", charity.english);
                    item.addProperty("Adesc", charity.arabic);
                    item.addProperty("Enabeld", true);
                    item.addProperty("Logo", "");
                    list.add(item);
                }
            }
            JsonObject body = new JsonObject();
            body.add("Donations", list);
            return body;
        });
        backend.register("GetDonationsDetails", request -> {
            String id = request.body("Donations", "DonationID");
            JsonArray list = new JsonArray();
            synchronized (Donations.class) {
                for (Charity charity : charities) {
                    if (!String.valueOf(charity.id).equals(id)) {
                        continue;
                    }
                    for (Programme programme : charity.programmes) {
                        JsonObject item = new JsonObject();
                        item.addProperty("BusinessEntityid", programme.businessEntityId);
                        item.addProperty("Edesc", programme.english);
                        item.addProperty("Adesc", programme.arabic);
                        item.addProperty("Etitle", programme.english);
                        item.addProperty("Atitle", programme.arabic);
                        item.addProperty("Enabeld", true);
                        item.addProperty("EntityID", String.valueOf(charity.id));
                        item.addProperty("Logo", "");
                        list.add(item);
                    }
                }
            }
            if (list.size() == 0) {
                throw new WalletBackend.Failure(1, "Charity not found", "الجهة الخيرية غير موجودة");
            }
            JsonObject body = new JsonObject();
            body.add("Donations", list);
            return body;
        });
        backend.register("P2BDon", request -> {
            WalletBackend.Customer customer = request.customer();
            Payments.authorise(request, customer.pin, customer.biometricDevice);
            Programme programme = programme(request.body("CustProfile", "BusinessentityID"));
            if (programme == null) {
                throw new WalletBackend.Failure(1, "Charity not found", "الجهة الخيرية غير موجودة");
            }
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee("P2BDon", amount);
            Payments.debit(customer, null, amount + fee);
            synchronized (Donations.class) {
                programme.received = Fees.round(programme.received + amount);
            }
            History.Transaction done = History.of(backend).addTransaction(customer, new Date(), "Dr", amount, fee,
                    "Donation", programme.charity.english, "Success", "P2BDon");
            JsonObject body = new JsonObject();
            body.addProperty("__EDesc", String.format(Locale.ROOT, "Thank you. JOD %.3f donated to %s. Reference %s",
                    amount, programme.english, done.reference));
            body.addProperty("__ADesc", String.format(Locale.ROOT, "شكرا لك. تم التبرع بمبلغ %.3f دينار لصالح %s. الرقم المرجعي %s",
                    amount, programme.arabic, done.reference));
            body.addProperty("__Reference", done.reference);
            return body;
        });
    }
}
