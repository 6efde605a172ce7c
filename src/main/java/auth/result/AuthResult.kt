package auth.result

import app.privacy.policy.model.PrivacyPolicyResponse

/** What the privacy policy page shows: loading, the policy reply, or the error. */
class AuthResult {
    sealed class Outcome {
        object Loading : Outcome()
        data class Success(val response: PrivacyPolicyResponse) : Outcome()
        data class Failure(val throwable: Throwable) : Outcome()
    }
}
