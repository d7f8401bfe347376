/*
 * Merges the app module's generated mapper into the one data binding loads, registering it once at
 * construction.
 */
package android.databinding;

/**
 * Generated for the app by data binding: the mapper that DataBindingUtil loads, merging the app
 * module's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new hx.resident.DataBinderMapperImpl());
    }
}
