// Stand-in for a OneSignal SDK internal (API response handler), named as c/j/o4/b imports it.
package c.j

interface o2
