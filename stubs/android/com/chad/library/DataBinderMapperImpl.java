/* Stand-in for com.chad.library.DataBinderMapperImpl, the mapper that BaseRecyclerViewAdapterHelper
 * 3.0.0-3.0.8 shipped and 3.0.14 no longer does; that library has no binding layouts, so it is empty. */
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
