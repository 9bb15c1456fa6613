package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil instantiates by this name. The data-binding
 * compiler writes it in an app build; it chains the app's own mapper, which brings its
 * dependencies' mappers along.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixvera.iamin.DataBinderMapperImpl());
    }
}
