// Stand-in for Firebase's common registrar (Firebase is not used): only its value cleaner.
package com.google.firebase

class FirebaseCommonRegistrar {
    companion object {
        /** [value] with spaces and slashes made underscores. */
        @JvmStatic
        fun a(value: String): String = value.replace(' ', '_').replace('/', '_')
    }
}
