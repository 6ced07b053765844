/*
 * Names the two kinds of dynamic price adjustment, each carrying its own name as type.
 */
package com.meldalin.common.model.response

enum  class DynamicPrinceTypeEnum(val type: String) {
    SURGE("SURGE"),
    DISCOUNT("DISCOUNT")
}
