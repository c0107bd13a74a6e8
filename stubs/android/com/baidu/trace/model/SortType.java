// Stand-in for the trace SDK's sort order (com.baidu.trace.model.SortType, not served by any registry).
package com.baidu.trace.model;

public enum SortType {
    asc,
    desc
}
