/*
 * Turns each navigation action the app uses into a NavDirections value. A private data class per
 * action holds that action's typed arguments, reports its R.id action id, and packs the arguments
 * into a fresh Bundle under fixed string keys whenever getArguments is called. Callers never build
 * these classes directly; they call the factory functions on the Actions companion object. Those
 * functions return either the private class or, for actions without arguments, a library
 * ActionOnlyNavDirections. The Navigation library reads the id and the Bundle when the directions
 * are navigated, so each receiving destination must read back the same keys and types written
 * here. Listener arguments are written as Parcelable or Serializable according to their declared
 * interface type, and a listener type that is neither makes getArguments throw, not the factory
 * call.
 */
package app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.callback.BankIPSResultListener
import com.a2a.madfooatcom.callback.CommunicationListener
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import java.io.Serializable

/**
 * The private constructor means no AppNavDirections instance is ever made; everything goes through
 * the companion object Actions. The suppressions only silence warnings and change no behaviour.
 */
@Suppress("ClassName", "UNUSED_EXPRESSION")
class AppNavDirections private constructor() {
  /**
   * Carries a phone number string and a CommunicationListener. As a data class, two instances
   * compare equal when both the number and the listener (by the listener's own equals) are equal.
   */
  private data class ActionToCallDialog(
    val mobileNumber: String,
    val callback: CommunicationListener
  ) : NavDirections {
    /**
     * This id must name an action reachable from the current destination in the navigation graph,
     * or the library rejects the navigate call.
     */
    override fun getActionId(): Int = R.id.action_to_callDialog

    /**
     * A new Bundle is built on every call, so anything a receiver does to it leaves this object
     * untouched.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("mobileNumber", this.mobileNumber)
      // The test is on the declared interface CommunicationListener, not on the runtime object, so
      // every call takes the same branch. If the interface extends Parcelable, the first branch
      // runs and its cast cannot fail. If it extends only Serializable, the second branch runs. If
      // it extends neither, the else throws even when the concrete listener object implements one
      // of them.
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Parcelable)).let {
          // The pair and let only bind key and value; the effect is putParcelable("callback",
          // callback).
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        // Raised from getArguments, so an unsupported listener type shows up when the directions
        // are navigated, not when actionToCallDialog creates them.
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The default is the four-character text "null", not a null reference. actionToErrorDialog
   * always passes its own value, so the default applies only to direct construction inside this
   * file.
   */
  private data class ActionToErrorDialog(
    val error: String = "null"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_ErrorDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The only argument is a plain string, so this getArguments cannot reach a throwing branch.
      result.putString("error", this.error)
      return result
    }
  }

  /**
   * Carries one ResultCallBack under key "resultPIN". It uses the same
   * Parcelable-then-Serializable choice as ActionToCallDialog, keyed on the ResultCallBack
   * interface.
   */
  private data class ActionGlobalPinCodeFragment(
    val resultPIN: ResultCallBack
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_PinCodeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
         ("resultPIN" to (this.resultPIN as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
         ("resultPIN" to (this.resultPIN as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        // As with the other listener checks, this fires at navigate time whenever ResultCallBack
        // extends neither Parcelable nor Serializable.
        throw UnsupportedOperationException("${ResultCallBack::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries only a listener under "callback"; the Bundle has no other keys.
   */
  private data class ActionToInternetConnection(
    val callback: CommunicationListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_InternetConnection

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries one listener plus two flags; the listener is written first and the flags after it.
   */
  private data class ActionToSuccessAccountPrimaryDialogFragment(
    val callback: CommunicationListener,
    val fromDefault: Boolean,
    val hasSelect: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_successAccountPrimaryDialogFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // The flags are written only after the listener step succeeds. If that step throws, no
      // Bundle is returned at all, so a receiver never sees the flags without the callback.
      result.putBoolean("fromDefault", this.fromDefault)
      result.putBoolean("hasSelect", this.hasSelect)
      return result
    }
  }

  /**
   * Carries only a non-null title string under "title".
   */
  private data class ActionToNonVerifiedAccountDialog(
    val title: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_nonVerifiedAccountDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }
  }

  /**
   * Holds two listeners of different interface types, each checked against its own declared type.
   * The first one that qualifies for neither Parcelable nor Serializable throws before anything
   * later is written.
   */
  private data class ActionGlobalBiometricAthFingerPrintFragment(
    val callback: BiometricAthListener,
    val callback2: BiometricCancelListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_biometricAthFingerPrintFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BiometricAthListener::class.java)) {
         ("callback" to (this.callback as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(BiometricAthListener::class.java)) {
         ("callback" to (this.callback as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${BiometricAthListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // This check is independent of the first one. For example, BiometricAthListener could be
      // Parcelable while BiometricCancelListener is Serializable, and each would still be stored
      // correctly.
      if (Parcelable::class.java.isAssignableFrom(BiometricCancelListener::class.java)) {
         ("callback2" to (this.callback2 as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(BiometricCancelListener::class.java)) {
         ("callback2" to (this.callback2 as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${BiometricCancelListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The listener goes under key "confirm", not "callback", so the receiving sheet must read
   * "confirm".
   */
  private data class ActionConfirmTransactionBottomSheetFragment(
    val confirm: CommunicationListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_confirmTransactionBottomSheetFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("confirm" to (this.confirm as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("confirm" to (this.confirm as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * maxAmount is stored exactly as given with putString. Nothing here parses or checks it, so
   * "12.500" arrives as that same text.
   */
  private data class ActionToReturnPaymentBottomSheetFragment(
    val maxAmount: String,
    val callbackAmount: AdapterOnClickListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_returnPaymentBottomSheetFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("maxAmount", this.maxAmount)
      // This branch choice is keyed on AdapterOnClickListener, the declared type of
      // callbackAmount.
      if (Parcelable::class.java.isAssignableFrom(AdapterOnClickListener::class.java)) {
         ("callbackAmount" to (this.callbackAmount as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(AdapterOnClickListener::class.java)) {
         ("callbackAmount" to (this.callbackAmount as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${AdapterOnClickListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries one BankIPSResultListener under key "bankIPSResult".
   */
  private data class ActionToProvidersBeneficiaries(
    val bankIPSResult: BankIPSResultListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_providers_beneficiaries

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BankIPSResultListener::class.java)) {
         ("bankIPSResult" to (this.bankIPSResult as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(BankIPSResultListener::class.java)) {
         ("bankIPSResult" to (this.bankIPSResult as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${BankIPSResultListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries a listener and an error text. The listener is written before the error, which does not
   * matter to readers because Bundle lookups go by key.
   */
  private data class ActionToErrorRegister(
    val callback: CommunicationListener,
    val error: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_errorRegister

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // Written only when the listener step did not throw.
      result.putString("error", this.error)
      return result
    }
  }

  /**
   * message is nullable here, unlike in ActionToAlertDialog.
   */
  private data class ActionToSuccessDialog(
    val message: String?,
    val callback: CommunicationListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_SuccessDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Bundle.putString accepts null, so a null message still creates the "message" key with a
      // null value, and the receiver must handle that.
      result.putString("message", this.message)
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Holds two listeners of the same type under "cancel" and "confirm". Both checks test the same
   * interface, so either both are written or the method throws at the first one.
   */
  private data class ActionToAlertAllowNotificationsDialog(
    val message: String,
    val cancel: CommunicationListener,
    val confirm: CommunicationListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_AlertAllowNotificationsDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("message", this.message)
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("cancel" to (this.cancel as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("cancel" to (this.cancel as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // This repeats the check above with the same outcome, so this branch is reached only if
      // "cancel" was already written successfully.
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("confirm" to (this.confirm as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("confirm" to (this.confirm as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Unlike ActionToError and ActionToSuccessDialog, message here is non-null.
   */
  private data class ActionToAlertDialog(
    val message: String,
    val callback: CommunicationListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_AlertDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("message", this.message)
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same fields and Bundle layout as ActionToSuccessDialog and MapError; only the action id
   * differs. Instances of different classes are never equal, even with equal fields.
   */
  private data class ActionToError(
    val message: String?,
    val callback: CommunicationListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_error

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("message", this.message)
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Writes "message" and "callback" exactly as ActionToError does, but under the id R.id.mapError.
   */
  private data class MapError(
    val message: String?,
    val callback: CommunicationListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.mapError

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("message", this.message)
      if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Parcelable)).let {
          result.putParcelable(it.first, it.second as Parcelable?)
        }
       } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
         ("callback" to (this.callback as Serializable)).let {
          result.putSerializable(it.first, it.second as Serializable?)
        }
      } else {
        throw UnsupportedOperationException("${CommunicationListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Both values are written unconditionally and no listener is involved, so this getArguments
   * cannot throw.
   */
  private data class ActionToUpdateApp(
    val link: String,
    val isFours: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_updateApp

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("link", this.link)
      result.putBoolean("isFours", this.isFours)
      return result
    }
  }

  companion object Actions {
    /** After a forced PIN change: on to create the PIN when the sign-in asked for that too. */
    @JvmStatic
    fun nextPinStep(): NavDirections =
        ActionOnlyNavDirections(R.id.action_changePinFragment_to_createPINFragment)

    /** After a forced PIN change with nothing left to do: the dashboard. */
    @JvmStatic
    fun finishPinStep(): NavDirections =
        ActionOnlyNavDirections(R.id.action_changePinFragment_to_dashboardFragment)

    /** After the PIN is created at the first log-in: on to change it when the sign-in asked for that too. */
    @JvmStatic
    fun pendingPinDirections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createPINFragment_to_changePinFragment)

    /** After the PIN is created with nothing left to do: the dashboard. */
    @JvmStatic
    fun completedPinDirections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createPINFragment_to_dashboardFragment)

    /**
     * ActionOnlyNavDirections carries no arguments; its getArguments returns an empty Bundle.
     */
    fun actionToChangePinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_changePINFragment)

    /**
     * This only stores the values. The listener's type is examined later in getArguments, so this
     * call itself does not throw.
     */
    fun actionToCallDialog(mobileNumber: String, callback: CommunicationListener): NavDirections =
        ActionToCallDialog(mobileNumber, callback)

    /**
     * error is non-null here, so the data class default never applies on this path.
     */
    fun actionToErrorDialog(error: String): NavDirections = ActionToErrorDialog(error)

    /**
     * The listener is written under "resultPIN" when the directions are navigated.
     */
    fun actionGlobalPinCodeFragment(resultPIN: ResultCallBack): NavDirections =
        ActionGlobalPinCodeFragment(resultPIN)

    /**
     * The receiver reads the listener back from "callback".
     */
    fun actionToInternetConnection(callback: CommunicationListener): NavDirections =
        ActionToInternetConnection(callback)

    /**
     * The arguments must be passed in the order callback, fromDefault, hasSelect. The two Booleans
     * are easy to swap, and the compiler won't catch it.
     */
    fun actionToSuccessAccountPrimaryDialogFragment(
      callback: CommunicationListener,
      fromDefault: Boolean,
      hasSelect: Boolean
    ): NavDirections =
        ActionToSuccessAccountPrimaryDialogFragment(callback, fromDefault, hasSelect)

    /**
     * Argument-free, like actionToChangePinFragment; the target reads nothing from its Bundle.
     */
    fun actionToCreatePinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_createPINFragment)

    /**
     * The title is stored as given under "title".
     */
    fun actionToNonVerifiedAccountDialog(title: String): NavDirections =
        ActionToNonVerifiedAccountDialog(title)

    /**
     * Argument-free navigation to the action id R.id.action_to_dashboard.
     */
    fun actionToDashboard(): NavDirections = ActionOnlyNavDirections(R.id.action_to_dashboard)

    /**
     * The function name drops the Fragment suffix of the class it builds. Its listeners land under
     * "callback" and "callback2" in parameter order.
     */
    fun actionGlobalBiometricAthFingerPrint(callback: BiometricAthListener,
        callback2: BiometricCancelListener): NavDirections =
        ActionGlobalBiometricAthFingerPrintFragment(callback, callback2)

    /**
     * The single listener is stored under "confirm".
     */
    fun actionConfirmTransaction(confirm: CommunicationListener): NavDirections =
        ActionConfirmTransactionBottomSheetFragment(confirm)

    /**
     * maxAmount passes through as text, with no parsing. callbackAmount goes under
     * "callbackAmount".
     */
    fun actionToReturnPaymentBottomSheetFragment(maxAmount: String,
        callbackAmount: AdapterOnClickListener): NavDirections =
        ActionToReturnPaymentBottomSheetFragment(maxAmount, callbackAmount)

    /**
     * Wraps the listener for key "bankIPSResult"; nothing else is added.
     */
    fun actionToProvidersBeneficiaries(bankIPSResult: BankIPSResultListener): NavDirections =
        ActionToProvidersBeneficiaries(bankIPSResult)

    /**
     * Parameter order is listener first, then error text, the reverse of actionToCallDialog's
     * string-then-listener order.
     */
    fun actionToErrorRegister(callback: CommunicationListener, error: String): NavDirections =
        ActionToErrorRegister(callback, error)

    /**
     * message may be null; the key is still present in the Bundle.
     */
    fun actionToSuccessDialog(message: String?, callback: CommunicationListener): NavDirections =
        ActionToSuccessDialog(message, callback)

    /**
     * cancel and confirm share a type, so swapping them at a call site compiles and silently swaps
     * which listener the dialog gets under each key.
     */
    fun actionToAlertAllowNotificationsDialog(
      message: String,
      cancel: CommunicationListener,
      confirm: CommunicationListener
    ): NavDirections = ActionToAlertAllowNotificationsDialog(message, cancel, confirm)

    /**
     * message must be non-null here, unlike actionToError and actionToSuccessDialog.
     */
    fun actionToAlertDialog(message: String, callback: CommunicationListener): NavDirections =
        ActionToAlertDialog(message, callback)

    /**
     * Same Bundle layout as mapError and actionToSuccessDialog; only the action id differs.
     */
    fun actionToError(message: String?, callback: CommunicationListener): NavDirections =
        ActionToError(message, callback)

    /**
     * Builds MapError, whose arguments match actionToError's keys and types.
     */
    fun mapError(message: String?, callback: CommunicationListener): NavDirections = MapError(message,
        callback)

    /**
     * link and isFours go under keys of the same names; neither is checked here.
     */
    fun actionToUpdateApp(link: String, isFours: Boolean): NavDirections =
        ActionToUpdateApp(link, isFours)
  }
}
