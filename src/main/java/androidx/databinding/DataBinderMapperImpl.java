package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands every layout of the app on to
 * com.rallevex.sticker.DataBinderMapperImpl, which adds the library's base adapters in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.rallevex.sticker.DataBinderMapperImpl());
  }
}
