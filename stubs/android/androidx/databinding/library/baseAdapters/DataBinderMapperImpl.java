/* Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (databinding-adapters):
 * the adapters library has no layouts, so its mapper is empty. */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
