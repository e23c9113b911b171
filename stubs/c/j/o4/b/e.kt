// Stand-in for a OneSignal SDK internal (outcome source body), named as c/j/o4/b uses it.
package c.j.o4.b

class e
