// Stand-in name for kotlinx.coroutines' Deferred, under which the shrunk build refers to it.
package async

typealias PendingResult = kotlinx.coroutines.Deferred<Any?>
