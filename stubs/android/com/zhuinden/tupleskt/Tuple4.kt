// Stand-in for tuples-kt 1.0.0 (com.zhuinden.tupleskt.Tuple4): a value of four parts.
package com.zhuinden.tupleskt

data class Tuple4<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
