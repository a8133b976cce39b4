/*
 * Binds ContactSupportViewModel's LiveData to the contact support layout in both directions.
 * LiveData changes and setViewModel set bits in dirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits, re-reads only the LiveData whose masks they hit, and pushes
 * text and error messages into the views. Edits in the three EditTexts flow back through inverse
 * listeners into email(), message() or userName(). Five LiveData observer slots are kept, numbered
 * 0 to 4 in the same order as dirty bits 0x1 to 0x10.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.dalsavio.android.flow.BR;
import com.dalsavio.android.flow.R;

public class FragmentContactSupportBindingImpl extends FragmentContactSupportBinding {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get a fixed index in the bindings array: the
        // close button 4 and the send button 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_ctsp_close, 4);
        sViewsWithIds.put(R.id.fr_ctsp_send, 5);
    }
    /**
     * Root of the layout, found at index 0 of the bindings array.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of firstField back to viewModel.email()
            java.lang.String firstFieldGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email()
            androidx.lifecycle.MutableLiveData<java.lang.String> firstFieldText = null;
            // viewModel
            com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportViewModel viewModel = FragmentContactSupportBindingImpl.this.viewModel;
            // viewModel.email() != null
            boolean firstFieldTextJavaLangObjectNull = false;



            // While no view model is bound, or email() returns null, the edit is dropped rather
            // than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                firstFieldText = viewModel.email();

                firstFieldTextJavaLangObjectNull = (firstFieldText) != (null);
                if (firstFieldTextJavaLangObjectNull) {




                    // When slot 0 is observing this LiveData, setting it leads back to
                    // onFirstFieldChanged, dirty bit 0x1 and another setText on firstField.
                    firstFieldText.setValue(((java.lang.String) (firstFieldGetText)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener secondFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of secondField back to viewModel.message()
            java.lang.String secondFieldGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.message()
            androidx.lifecycle.MutableLiveData<java.lang.String> secondFieldText = null;
            // viewModel
            com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportViewModel viewModel = FragmentContactSupportBindingImpl.this.viewModel;
            // viewModel.message() != null
            boolean secondFieldTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Same guard as the email listener: a null view model or a null message() LiveData
            // drops the edit.
            if (viewModelJavaLangObjectNull) {


                secondFieldText = viewModel.message();

                secondFieldTextJavaLangObjectNull = (secondFieldText) != (null);
                if (secondFieldTextJavaLangObjectNull) {




                    secondFieldText.setValue(((java.lang.String) (secondFieldGetText)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener thirdFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of thirdField back to viewModel.userName()
            java.lang.String thirdFieldGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdField);
            // viewModel.userName()
            androidx.lifecycle.MutableLiveData<java.lang.String> thirdFieldText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportViewModel viewModel = FragmentContactSupportBindingImpl.this.viewModel;
            // viewModel.userName() != null
            boolean thirdFieldTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                thirdFieldText = viewModel.userName();

                thirdFieldTextJavaLangObjectNull = (thirdFieldText) != (null);
                if (thirdFieldTextJavaLangObjectNull) {




                    // userName() is read back through slot 4 and dirty bit 0x10, so this write
                    // reaches thirdField through onFifthFieldChanged.
                    thirdFieldText.setValue(((java.lang.String) (thirdFieldGetText)));
                }
            }
        }
    };
    // dirty flag
    private  long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a six-element array: index 0 the ConstraintLayout,
     * 1 to 3 the EditTexts, 4 and 5 the buttons named in sViewsWithIds.
     */
    public FragmentContactSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6 , sIncludes, sViewsWithIds));
    }
    private FragmentContactSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Index order is not field order: bindings[2] becomes firstField, bindings[3] secondField
        // and bindings[1] thirdField; 5 is the number of LiveData slots.
        super(bindingComponent, root, 5
            , (ImageButton) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (Button) bindings[5]
            );
        // Tags that mapBindings used to find the bound views are cleared once the views are held.
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        this.thirdField.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Ties the root view to this binding so a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Sets flag 0x40 so the first executeBindings reads every LiveData and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bits already set are replaced by 0x40, which still
                // covers them because 0x40 is part of every mask tested in executeBindings.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; executeBindings clears them all at
        // once.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is refused with false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportViewModel ViewModel) {
        // The field is written before the lock is taken; only dirtyFlags is guarded.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five LiveData masks, so a new view model re-reads email, message,
            // both errors and userName and re-registers every slot against the new model's
            // LiveData.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 email, 1 message, 2
        // messageError, 3 emailError, 4 userName; any other id changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdFieldChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFourthFieldChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onFifthFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.String> firstFieldText, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit and returns true; any other field id
        // leaves dirtyFlags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.String> secondFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 carries messageError, so this sets bit 0x4, which drives secondField's error.
     */
    private boolean onThirdFieldChanged(androidx.lifecycle.LiveData<java.lang.String> secondFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 carries emailError; bit 0x8 drives firstField's error.
     */
    private boolean onFourthFieldChanged(androidx.lifecycle.LiveData<java.lang.String> firstFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 carries userName; bit 0x10 drives thirdField's text.
     */
    private boolean onFifthFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.String> thirdFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving while the views are being updated set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String firstFieldTextValue = null;
        java.lang.String firstFieldErrorValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> thirdFieldText = null;
        androidx.lifecycle.LiveData<java.lang.String> firstFieldError = null;
        java.lang.String secondFieldTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> firstFieldText = null;
        java.lang.String secondFieldErrorValue = null;
        com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> secondFieldText = null;
        java.lang.String thirdFieldTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> secondFieldError = null;

        // 0x7f covers bits 0 to 6; with none set nothing below needs the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the LiveData's own bit plus 0x20 and 0x40. Example: a change to
            // message() alone leaves 0x2, which matches 0x62 but not 0x61, 0x64, 0x68 or 0x70, so
            // only secondField's text is refreshed.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        firstFieldText = viewModel.email();
                    }
                    // Runs even with a null view model, registering null so slot 0 stops following
                    // the previous email() LiveData.
                    updateLiveDataRegistration(0, firstFieldText);


                // A null LiveData, or a null value in it, leaves the text null.
                if (firstFieldText != null) {
                    firstFieldTextValue = firstFieldText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        secondFieldText = viewModel.message();
                    }
                    updateLiveDataRegistration(1, secondFieldText);


                if (secondFieldText != null) {
                    secondFieldTextValue = secondFieldText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        secondFieldError = viewModel.messageError();
                    }
                    updateLiveDataRegistration(2, secondFieldError);


                if (secondFieldError != null) {
                    secondFieldErrorValue = secondFieldError.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        firstFieldError = viewModel.emailError();
                    }
                    updateLiveDataRegistration(3, firstFieldError);


                if (firstFieldError != null) {
                    firstFieldErrorValue = firstFieldError.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        thirdFieldText = viewModel.userName();
                    }
                    updateLiveDataRegistration(4, thirdFieldText);


                if (thirdFieldText != null) {
                    thirdFieldTextValue = thirdFieldText.getValue();
                }
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was recomputed.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstField, firstFieldTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null emailError value passed to setError clears any error shown on firstField.
            this.firstField.setError(firstFieldErrorValue);
        }
        // Watchers are attached only on a full invalidation, never on an ordinary LiveData or view
        // model change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdFieldListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondField, secondFieldTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.secondField.setError(secondFieldErrorValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // thirdField receives text only; no error LiveData is bound to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdField, thirdFieldTextValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.email()
        flag 1 (0x2L): viewModel.message()
        flag 2 (0x4L): viewModel.messageError()
        flag 3 (0x8L): viewModel.emailError()
        flag 4 (0x10L): viewModel.userName()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
