/* Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * generates per app (a merged mapper): it holds the app's mapper and its dependencies. */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final Set<Class<?>> mAdded = new HashSet<>();

    DataBinderMapperImpl() {
        try {
            // Loads the app's mapper by class name at run time and turns a failure into
            // IllegalStateException. The generated class builds the mapper with a direct
            // constructor call.
            add((DataBinderMapper) Class.forName("com.ixriren.goodshareparent.DataBinderMapperImpl").newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void add(DataBinderMapper mapper) {
        if (!mAdded.add(mapper.getClass())) return;
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) add(dependency);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) return layoutId;
        }
        return 0;
    }
}
