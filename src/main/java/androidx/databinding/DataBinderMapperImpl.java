package androidx.databinding;

/**
 * Created by DataBindingUtil; merges the app's mapper with the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.taltenor.vanilla.radioapp.DataBinderMapperImpl());
  }
}
