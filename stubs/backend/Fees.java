// Part of the wallet backend stand-in (see WalletBackend): FeesCalc, the fee quote the app asks for
// before a payment. The fee depends on the body's ServiceName and the amount (Transaction.Amount, or
// Transaction.UAE for e-bill payments); the reply carries Amount, Fees, TotalAmount and, for the
// payment that follows, SrvID = the service name.
package backend;

import com.google.gson.JsonObject;

import java.util.Locale;

public final class Fees {

    private Fees() {
    }

    static void register(WalletBackend backend) {
        backend.register("FeesCalc", request -> {
            String service = request.body("ServiceName");
            String text = request.body("Transaction", "Amount");
            double amount = amount(text != null ? text : request.body("Transaction", "UAE"));
            double fee = fee(service, amount);
            JsonObject body = new JsonObject();
            body.addProperty("Amount", Home.amount(amount));
            body.addProperty("Fees", Home.amount(fee));
            body.addProperty("TotalAmount", Home.amount(amount + fee));
            body.addProperty("SrvID", service == null ? "" : service);
            return body;
        });
    }

    /** The fee of a service on an amount: cash out 1% (at least 0.500), donations none, else 0.250. */
    public static double fee(String service, double amount) {
        String name = service == null ? "" : service.toLowerCase(Locale.ROOT);
        switch (name) {
            case "cashout":
            case "cashoutagent":
                return round(Math.max(0.5, amount * 0.01));
            case "p2bdon":
                return 0;
            default:
                return 0.25;
        }
    }

    /** A positive amount of at most three decimals, or the refusal the app shows. */
    public static double amount(String text) throws WalletBackend.Failure {
        double amount;
        try {
            amount = Double.parseDouble(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0) || Math.abs(amount * 1000 - Math.round(amount * 1000)) > 1e-6) {
            throw new WalletBackend.Failure(1, "Please enter a valid amount", "يرجى إدخال مبلغ صحيح");
        }
        return amount;
    }

    static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }
}
