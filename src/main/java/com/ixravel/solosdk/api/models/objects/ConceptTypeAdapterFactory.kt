package com.ixravel.solosdk.api.models.objects

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a Concept from the server as Gson does, then builds it once more through its constructor
 * (copy), so that Concept's init block normalises what was read: Gson sets the fields only after
 * construction. The stored concept is read without it, so it is not normalised twice.
 */
class ConceptTypeAdapterFactory : TypeAdapterFactory {

   @Suppress("UNCHECKED_CAST")
   override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
      if (type.rawType != Concept::class.java) return null
      val delegate = gson.getDelegateAdapter(this, TypeToken.get(Concept::class.java))
      return object : TypeAdapter<Concept>() {
         override fun write(out: JsonWriter, value: Concept?) = delegate.write(out, value)

         override fun read(reader: JsonReader): Concept? = delegate.read(reader)?.copy()
      } as TypeAdapter<T>
   }
}
