/*
 * The int is an index, not the number in the name, so RESTRICT_92 has value 2. valueOf returns
 * RESTRICT_80 for unknown ints such as 5.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Restrict(val value:Int) {
    RESTRICT_80(0), RESTRICT_86(1), RESTRICT_92(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Restrict {
            for (restrict in values()) {
                if (restrict.value == value) {
                    return restrict
                }
            }
            return RESTRICT_80
        }
    }
}
