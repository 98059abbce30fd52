/*
 * Computes the supertypes of a function class's type constructor, choosing a FunctionTypeFactory
 * call by the class kind.
 */
package functions

import descriptors.KotlinType
import storage.StorageManager
import types.AbstractClassTypeConstructor

internal class FunctionSupertypeScope constructor(
	storageManager: StorageManager,
	containingClass: FunctionClassDescriptor,
) : AbstractClassTypeConstructor(storageManager, containingClass) {

	override fun computeSupertypes(): List<KotlinType> {
		val functionClass = containingClass as FunctionClassDescriptor
		// Ordinal 0 passes false and ordinal 1 passes true; any other kind gets no supertypes.
		return when (functionClass.kind.ordinal) {
			0 -> listOf(FunctionTypeFactory.create(functionClass, false))
			1 -> listOf(FunctionTypeFactory.create(functionClass, true))
			else -> emptyList()
		}
	}
}
