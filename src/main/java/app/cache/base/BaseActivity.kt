/*
 * Base activity configured by annotations on its concrete subclass. The init block runs at
 * construction, reads @SetLayout (required, with a nonzero value) and the optional @EnterAnim and
 * @ExitAnim through reflection, and stores them in the fields. onCreate then applies the enter
 * transition, inflates the layout through data binding with this activity as lifecycle owner, and
 * makes a view with id toolbar the action bar if one exists. finish applies the exit transition
 * after finishing, and disposables are disposed in onDestroy.
 */
package app.cache.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jsmobile.animatronics.R
import app.cache.annotation.EnterAnim
import app.cache.annotation.ExitAnim
import app.cache.annotation.SetLayout
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : AppCompatActivity() {

    lateinit var binding : ViewDataBinding
    val disposables = CompositeDisposable()

    var screenName : String? = null
    var screenLayout : SetLayout? = null
    var enterAnim : EnterAnim? = null
    var exitAnim : ExitAnim? = null

    override fun finish() {
        super.finish()
        exitAnim?.also {
            overridePendingTransition(it.enterAnim,it.exitAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
         enterAnim?.also {
             overridePendingTransition(it.enterAnim,it.exitAnim)
        }

        super.onCreate(savedInstanceState)

        // The non-null assertion holds because init throws whenever @SetLayout is absent.
        screenLayout!!.apply {
            binding = DataBindingUtil.setContentView(this@BaseActivity, value)
            binding.lifecycleOwner = this@BaseActivity
        }

        findViewById<Toolbar>(R.id.toolbar)?.also {
            setSupportActionBar(it)
        }

        screenName?.also {
            if(it.isNotEmpty()){
                System.out.println(it)
            }
        }
    }
    override fun onDestroy() {
        // Dispose rather than clear, so any disposable added to this composite afterwards is
        // disposed immediately.
        disposables.dispose()
        super.onDestroy()
    }

    init{
        // javaClass is the runtime subclass, so the annotations must be placed on the concrete
        // activity, not on this base.
        if(javaClass.isAnnotationPresent(SetLayout::class.java)){
            val am = javaClass.getAnnotation(SetLayout::class.java)
            am?.also {
                screenName=it.screenName
                if(it.value == 0)
                    throw RuntimeException("@SetLayout has invalid value ${javaClass.name}")
            }
            screenLayout =am
            enterAnim = if(javaClass.isAnnotationPresent(EnterAnim::class.java)) javaClass.getAnnotation(EnterAnim::class.java) else null
            exitAnim = if(javaClass.isAnnotationPresent(ExitAnim::class.java)) javaClass.getAnnotation(ExitAnim::class.java) else null
        }else{
            throw RuntimeException("Annotation : ${javaClass.name} not found")
        }
    }

}
