/*
 * Forwards queries on this SimpleType to the type that e1() returns, and builds refined copies
 * through g1.
 */
package uj

import nj.i
import vj.e_2

abstract class o_2 : SimpleType() {

    abstract fun e1(): SimpleType

    override final fun V0() = e1().V0()
    override final fun T0() = e1().T0()
    override fun U0() = e1().U0()
    override fun W0() = e1().W0()
    override fun X0(kotlinTypeRefiner: e_2): y_2 = f1_4(kotlinTypeRefiner)

    override fun a1(kotlinTypeRefiner: e_2): h1_2 = f1_4(kotlinTypeRefiner)

    override final fun s(): i = e1().s()

    abstract fun g1(p0: SimpleType): o_2

    /**
     * X0 and a1 both end here; the refiner's result must be a SimpleType, or the cast throws
     * ClassCastException.
     */
    open fun f1_4(kotlinTypeRefiner: e_2): SimpleType =
        g1(kotlinTypeRefiner.V(e1()) as SimpleType)

}
