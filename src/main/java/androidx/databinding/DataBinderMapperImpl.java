package androidx.databinding;

/** The mapper DataBindingUtil loads: the app's mapper, which brings in its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evlavio.clean.app.DataBinderMapperImpl());
        addMapper(new app.clean.list.ListBinderMapper());
    }
}
