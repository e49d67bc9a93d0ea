package androidx.databinding;

/**
 * The data-binding compiler generates this class per app: DataBindingUtil loads it by this name and
 * asks it for every binding. It holds this app's mapper, which brings in the library's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jason.downloader.DataBinderMapperImpl());
  }
}
