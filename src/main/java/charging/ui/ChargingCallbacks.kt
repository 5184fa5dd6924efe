/*
 * Gathers several single-method callback interfaces into one class, and its only state, `kind`,
 * picks the branch where a method has more than one. fromBundle rebuilds either an o0_2 from a
 * list of g0_2 items (kind 1) or a p_2 from four numbers (any other kind), while a() runs an empty
 * branch for every kind. The remaining overrides ignore `kind` and forward their argument to one
 * static helper each, or return a fixed result. Because nothing else is stored, calls may come in
 * any order and one instance can serve all its interfaces at once.
 */
package charging.ui

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import com.google.common.collect.ImmutableList
import com.google.firebase.FirebaseCommonRegistrar
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import i5.p_2

import j3.g0_2

import exoplayer.source.o0_2

class ChargingCallbacks(
    val kind: Int,
) :

    ya.l_2<oa.b>,

    o3.l_2,

    j3.h_2.a_2<j3.h_2>,

    d9.f_2.a_2<Context>,

    u7.a_2.a_3<Any>,

    INativeTokenGeneratorListener,

    IInvocationCallbackInvoker {


    /**
     * Ignores uri and map and returns exactly what createExtractors builds, so both entry points
     * give the same result.
     */
    override fun b(
        uri: Uri,
        map: Map<*, *>
    ): Array<o3.h_2> {

        return createExtractors()

    }


    /**
     * Each call builds a new one-element array with a new p3.a_2, so no two callers share the same
     * instance.
     */
    fun createExtractors(): Array<o3.h_2> {

        return arrayOf(p3.a_2())

    }





    /**
     * The download dialog builds this class with kind 0 and passes it as the last argument of
     * fetchManager.c, so that call site takes the kind 0 branch here.
     */
    override fun a(
        o: oa.b
    ) {

        // Both variants ignore the error they receive.
        when (kind) {

            0 -> {

            }

            else -> {

            }

        }

    }




    override fun fromBundle(
        bundle: Bundle
    ): j3.h_2 {

        // Only kind 1 takes the list branch; 0 and every other value build a p_2.
        return when (kind) {

            1 -> {

                // The list is read under key Integer.toString(0, 36), which is "0". It is
                // converted to g0_2 items by g0_2.J, with an empty ImmutableList passed along for
                // the case when the list is absent.
                o0_2(

                    *(h5.c_2.b(

                        g0_2.J,

                        bundle.getParcelableArrayList<Bundle>(

                            Integer.toString(

                                0,

                                36

                            )

                        ),

                        ImmutableList.of()

                    )).toTypedArray()

                )

            }

            else -> {

                // Reads four values keyed by p_2.a(0) to p_2.a(3): three ints defaulting to 0 and
                // a float defaulting to 1, so an empty bundle yields p_2(0, 0, 0, 1F).
                p_2(

                    bundle.getInt(

                        p_2.a(

                            0

                        ),

                        0

                    ),

                    bundle.getInt(

                        p_2.a(

                            1

                        ),

                        0

                    ),

                    bundle.getInt(

                        p_2.a(

                            2

                        ),

                        0

                    ),

                    bundle.getFloat(

                        p_2.a(

                            3

                        ),

                        1F

                    )

                )

            }

        }

    }





    override fun invokeCallback(
        invocation: Invocation
    ) {

        // Forwards the invocation unchanged, with no check of `kind`.
        SharedInstances.a(

            invocation

        )

    }




    override fun onReady(
        token: String
    ) {

        // Passes the token straight to InMemoryTokenStorage.a; the same happens for every kind.
        InMemoryTokenStorage.a(

            token

        )

    }




    override fun d(
        reader: JsonReader
    ): Any {

        // Returns whatever u7.a_2.b produces from the reader, for every kind.
        return u7.a_2.b(
            
            reader

        )

    }




    override fun e(
        context: Context
    ): String {

        val pm: PackageManager =
            context.packageManager

        // getInstallerPackageName gives null when the platform has no installer recorded for this
        // package.
        val installer: String? =
            pm.getInstallerPackageName(

                context.packageName

            )

        // A known installer name is passed through FirebaseCommonRegistrar.a; a null installer
        // gives an empty string instead, so this method never returns null.
        return if (installer != null)
            FirebaseCommonRegistrar.a(
                installer
            )
        else
            ""

    }


}
