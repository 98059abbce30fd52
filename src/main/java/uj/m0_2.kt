/*
 * Returns f1_2.m of a key's e() when the key is in the constructor list, otherwise null.
 */
package uj

import fi.TypeParameterDescriptor

class m0_2(list: ArrayList<v0_2>) : x0_2() {
    val c: List<v0_2> = list

    override fun g(key: v0_2): y0_2? {
        return if (c.contains(key)) {
            f1_2.m(key.e() as TypeParameterDescriptor)
        } else {
            null
        }
    }
}
