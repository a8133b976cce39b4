/*
 * Declares the data-binding class for the fragment_contact_support layout. It exposes the close
 * button, three text fields and the send button as fields and keeps the bound
 * ContactSupportViewModel. Its static inflate and bind entry points all end in ViewDataBinding's
 * inflateInternal or bind with that layout id, while a concrete subclass supplies setViewModel and
 * the binding logic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.common.contactsupport.ContactSupportViewModel;

public abstract class FragmentContactSupportBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final EditText firstField;

  public final EditText secondField;

  public final EditText thirdField;

  public final Button sendButton;

  @Bindable
  protected ContactSupportViewModel viewModel;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount is the number of LiveData
   * slots the subclass observes.
   */
  protected FragmentContactSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, EditText firstField, EditText secondField, EditText thirdField, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.sendButton = sendButton;
  }

  public abstract void setViewModel(ContactSupportViewModel viewModel);

  public ContactSupportViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default DataBindingComponent; this overload, the one-argument inflate and the
   * one-argument bind each forward to a deprecated overload with that component.
   */
  public static FragmentContactSupportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactSupportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentContactSupportBinding>inflateInternal(inflater, R.layout.fragment_contact_support, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated unattached, so no parent layout params are applied.
   */
  public static FragmentContactSupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactSupportBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentContactSupportBinding>inflateInternal(inflater, R.layout.fragment_contact_support, null, false, component);
  }

  public static FragmentContactSupportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactSupportBinding bind(View view,
      Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view, and the
    // result is cast to this type.
    return (FragmentContactSupportBinding)bind(component, view, R.layout.fragment_contact_support);
  }
}
