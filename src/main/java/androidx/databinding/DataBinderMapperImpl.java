package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it starts from the app's mapper, whose dependencies
 * bring in the feature module's and the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.wl.one_more.DataBinderMapperImpl());
  }
}
