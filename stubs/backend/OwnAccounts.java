// Part of the wallet backend stand-in (see WalletBackend): a customer's transfer between the
// customer's own accounts (TransferBetweenAccount). The accounts are those GetCustomerAccount lists:
// the wallet, under the customer's mobile number, and each bank account. The amount leaves
// CustProfile.FromAccount (refused above its balance) and reaches CustProfile.ToAccount, with no fee.
package backend;

import com.google.gson.JsonObject;

final class OwnAccounts {

    private OwnAccounts() {
    }

    static void register(WalletBackend backend) {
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
    private static boolean owns(WalletBackend.Customer customer, String number) {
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
