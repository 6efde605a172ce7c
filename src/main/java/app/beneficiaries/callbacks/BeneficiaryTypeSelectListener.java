/*
 * Copies a spinner's chosen position into two AddBeneficiariesViewModel fields, selectedTypeIndex
 * and typeSelection, each time the user picks an item.
 */
package app.beneficiaries.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel;

public final class BeneficiaryTypeSelectListener implements AdapterView.OnItemSelectedListener
{
   public final AddBeneficiariesViewModel viewModel;
   
   public BeneficiaryTypeSelectListener(AddBeneficiariesViewModel viewModel)
   {
      this.viewModel = viewModel;
   }
   
   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
   {
      // Both fields get the same zero-based position in the same call, so picking the third entry
      // sets each to 2.
      viewModel.selectedTypeIndex.setValue(position);
      viewModel.typeSelection.setValue(position);
   }
   
   @Override
   public void onNothingSelected(AdapterView<?> parent)
   {
      
   }
}
