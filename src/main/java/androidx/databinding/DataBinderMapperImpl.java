package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's own mapper, merged with its libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tv.melnolia.android.DataBinderMapperImpl());
  }
}
