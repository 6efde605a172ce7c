// Part of the wallet backend stand-in (see WalletBackend): the operations of the signed-in home,
// the customer and merchant dashboards and the customer's accounts, computed from the stand-in's
// state for the customer (SubID) or merchant (OPID) the request names.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

final class Home {

    private Home() {
    }

    static void register(WalletBackend backend) {
        backend.register("DashBoard", request -> request.body("CustProfile", "OPID") != null
                ? merchantDashboard(request.merchant())
                : customerDashboard(request.customer()));

        backend.register("GetCustomerAccount", request -> {
            WalletBackend.Customer customer = request.customer();
            JsonArray list = new JsonArray();
            list.add(account(customer.mobileNumber, amount(customer.balance), customer.mobileNumber,
                    "Wallet", "محفظة", "JOD"));
            for (WalletBackend.Account account : customer.accounts) {
                list.add(account(account.number, amount(account.balance), account.alias, "Bank account", "حساب بنكي",
                        account.currency));
            }
            JsonObject body = new JsonObject();
            body.addProperty("AvailableBalance", amount(customer.balance));
            body.add("AccountList", list);
            return body;
        });
    }

    private static JsonObject customerDashboard(WalletBackend.Customer customer) {
        JsonObject body = new JsonObject();
        body.addProperty("NumOfUnReadMsg", Notifications.unread(customer.notifications));
        body.add("SrvProfile", services("eFwaterPay", "eFwatercomCashIN", "MirefenBillPayment", "P2BDon", "P2P", "P2M", "P2B"));
        return body;
    }

    private static JsonObject merchantDashboard(WalletBackend.Merchant merchant) {
        JsonObject currency = new JsonObject();
        currency.addProperty("Evalue", "JOD");
        currency.addProperty("Avalue", "د.أ");
        JsonArray currencies = new JsonArray();
        currencies.add(currency);
        JsonObject body = new JsonObject();
        body.addProperty("NumOfUnReadMsg", Notifications.unread(merchant.notifications));
        body.addProperty("AvailableBalance", amount(merchant.balance));
        body.add("WalletCurrency", currencies);
        body.add("SrvProfile", services("M2P", "M2M", "M2B", "eFwaterPay", "MirefenBillPayment"));
        return body;
    }

    private static JsonArray services(String... codes) {
        JsonArray list = new JsonArray();
        for (String code : codes) {
            JsonObject service = new JsonObject();
            service.addProperty("SrvCode", code);
            service.addProperty("ServiceName", code);
            service.addProperty("Enabled", true);
            service.addProperty("isTransfer", code.startsWith("P2") || code.startsWith("M2"));
            list.add(service);
        }
        return list;
    }

    private static JsonObject account(String number, String balance, String alias, String type, String typeAr,
                                      String currency) {
        JsonObject account = new JsonObject();
        account.addProperty("AccountNumber", number);
        account.addProperty("Balance", balance);
        account.addProperty("AliasValue", alias);
        account.addProperty("AccRecordID", number);
        account.addProperty("AccountType", type);
        account.addProperty("AccountTypeAR", typeAr);
        account.addProperty("Currency", currency);
        account.addProperty("CurrencyAR", currency);
        return account;
    }

    static String amount(double value) {
        return String.format(Locale.ROOT, "%.3f", value);
    }
}
