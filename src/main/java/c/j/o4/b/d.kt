package c.j.o4.b

class d(@JvmField var a_4: e?, @JvmField var b: e?) {

    /**
     * Labels the two fields as direct and indirect bodies; either may print as null.
     */
    override fun toString(): String {
        return ("OSOutcomeSource{"
                + "directBody=" + a_4
                + ", indirectBody=" + b
                + '}')
    }
}
