// Stand-in for the mapper the data-binding build generates for the app (androidx.databinding
// runtime is not served): the app's own mapper, AppDataBinderMapper, with what it collects.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.nj.baijiayun.AppDataBinderMapper());
    }
}
