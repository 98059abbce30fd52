/*
 * Value object pairing a name with a map of properties keyed by class. Equality, hashing and text
 * output are all derived from both fields, so two descriptors with the same name but different
 * property maps are distinct.
 */
package app.descriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   public final Map<Class<?>, Object> properties;

   public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
      this.name = name;
      this.properties = properties;
   }

   /**
    * Uses an empty, immutable map, so the result equals any descriptor of the same name whose map
    * is empty.
    */
   public static FieldDescriptor ofName(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other instanceof FieldDescriptor) {
         FieldDescriptor descriptor = (FieldDescriptor)other;
         if (this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int nameHash = this.name.hashCode();
      // Computed as 31 × name hash + properties hash, so equal descriptors agree on both parts.
      return this.properties.hashCode() + nameHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("FieldDescriptor{name=").append(this.name).append(", properties=");
      // Only the property values are printed, not their class keys. For example, ofName("id")
      // prints FieldDescriptor{name=id, properties=[]}.
      Collection<Object> values = this.properties.values();
      return builder.append(values).append("}").toString();
   }
}
