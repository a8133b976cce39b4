// Stands in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// compiler generates and DataBindingUtil creates; it hands on to the flow module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.dalsavio.android.flow.DataBinderMapperImpl());
  }
}
