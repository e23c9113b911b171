package c.j.o4.b

import c.j.o2

interface c_2 {
    /**
     * Takes an id, an integer type and parameters of type b, and reports through the given
     * callback.
     */
    fun a(id: String, type: Int, params: b, callback: o2)
}
