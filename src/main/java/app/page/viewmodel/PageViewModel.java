/*
 * An empty ViewModel that adds no state to the base class.
 */
package app.page.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PageViewModel extends ViewModel {
}
