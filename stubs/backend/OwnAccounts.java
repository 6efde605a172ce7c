// Part of the wallet backend stand-in (see WalletBackend): a customer's transfer between the
// customer's own accounts (TransferBetweenAccount). The accounts are those GetCustomerAccount lists:
// the wallet, under the customer's mobile number, and each bank account. The amount leaves
// CustProfile.FromAccount (refused above its balance) and reaches CustProfile.ToAccount, with no fee.
// AddNewAccountIPS links the account a mobile number (CustProfile.AliasValue) points at, and
// SetPrimaryAccount makes CustProfile.PrimaryNumber the customer's primary number (kept by Profile).
package backend;

import com.google.gson.JsonObject;

final class OwnAccounts {

    private OwnAccounts() {
    }

    static void register(WalletBackend backend) {
        backend.register("AddNewAccountIPS", request -> {
            WalletBackend.Customer customer = request.customer();
            String mobile = request.body("CustProfile", "AliasValue");
            if (mobile == null || !mobile.matches("07\\d{8}")) {
                throw new WalletBackend.Failure(1, "Enter a valid mobile number", "أدخل رقم هاتف صحيح");
            }
            for (WalletBackend.Account account : customer.accounts) {
                if (mobile.equals(account.alias)) {
                    throw new WalletBackend.Failure(1, "This account is already linked", "هذا الحساب مرتبط مسبقا");
                }
            }
            if (mobile.equals(customer.mobileNumber)) {
                throw new WalletBackend.Failure(1, "This account is already linked", "هذا الحساب مرتبط مسبقا");
            }
            customer.accounts.add(new WalletBackend.Account("IPS" + mobile, mobile, "JOD", 0));
            return new JsonObject();
        });

        backend.register("SetPrimaryAccount", request -> {
            WalletBackend.Customer customer = request.customer();
            String primary = request.body("CustProfile", "PrimaryNumber");
            boolean linked = primary != null && primary.equals(customer.mobileNumber);
            for (WalletBackend.Account account : customer.accounts) {
                linked |= primary != null && primary.equals(account.alias);
            }
            if (!linked) {
                throw new WalletBackend.Failure(1, "Account not found", "الحساب غير موجود");
            }
            Profile.of(backend).details(customer.subId).addProperty("PrimaryNumber", primary);
            return new JsonObject();
        });

        backend.register("TransferBetweenAccount", request -> {
            WalletBackend.Customer customer = request.customer();
            String from = request.body("CustProfile", "FromAccount");
            String to = request.body("CustProfile", "ToAccount");
            if (!owns(customer, from) || !owns(customer, to)) {
                throw new WalletBackend.Failure(1, "Account not found", "الحساب غير موجود");
            }
            if (from.equals(to)) {
                throw new WalletBackend.Failure(1, "Choose two different accounts", "اختر حسابين مختلفين");
            }
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            Payments.debit(customer, from, amount);
            for (WalletBackend.Account account : customer.accounts) {
                if (account.number.equals(to)) {
                    account.balance = Fees.round(account.balance + amount);
                    return new JsonObject();
                }
            }
            customer.balance = Fees.round(customer.balance + amount);
            return new JsonObject();
        });
    }

    /** Whether number is the customer's wallet or one of the customer's accounts. */
    static boolean owns(WalletBackend.Customer customer, String number) {
        if (customer.mobileNumber.equals(number)) {
            return true;
        }
        for (WalletBackend.Account account : customer.accounts) {
            if (account.number.equals(number)) {
                return true;
            }
        }
        return false;
    }
}
