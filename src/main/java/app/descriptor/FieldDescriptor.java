/*
 * Pairs a name with a map of properties keyed by class, and compares and hashes on both, so two
 * descriptors with equal names and equal maps are equal and can replace each other as map or set
 * keys. of(name) builds one with an empty map.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   public final Map<Class<?>, Object> properties;

   public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
      this.name = name;
      this.properties = properties;
   }

   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   public boolean equals(Object other) {
      boolean equal = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldDescriptor)) {
         return false;
      } else {
         FieldDescriptor descriptor = (FieldDescriptor)other;
         if (this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties)) {
            ;
         } else {
            equal = false;
         }

         return equal;
      }
   }

   public int hashCode() {
      // With an empty map, whose hash is 0, the result is 31 times the name's hash, so descriptors
      // with different names still hash differently.
      return this.properties.hashCode() + this.name.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
      builder.append(this.name);
      builder.append(", properties=");
      // Only the property values are printed, not their class keys.
      builder.append(this.properties.values());
      builder.append("}");
      return builder.toString();
   }
}
