/*
 * A settings row with a name, a description and a switch. Its starting text and checked state come
 * from GestureMenuView XML attributes, and setMenuBean or the single setters can replace them
 * later. Only switch changes made by the user's touch go to the GestureSwitchListener, together
 * with the id given to setMenuId. This way, code that sets the checked state is not reported as a
 * user action.
 */
package com.wl.earbuds_one.weight.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.GestureMenuBean

class GesturesMenuCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var menuName: TextView
    private var menuDesc: TextView
    private var switchCheckView: SwitchCompat
    /**
     * Stays -1 until setMenuId is called, and the listener receives whatever value it holds at
     * that moment.
     */
    private var menuId = -1

    private var mClickListener: GestureSwitchListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gesture_menu, this)

        menuName = findViewById(R.id.menu_name)
        menuDesc = findViewById(R.id.menu_desc)
        switchCheckView = findViewById(R.id.switch_btn)
        addSwitchListener()
        // Name and description attributes that are not set give null text. The switch starts off
        // unless menuChecked is true, and the typed array is recycled once it has been read.
        val typeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.GestureMenuView,
            defStyleAttr,
            0
        )
        menuName.text = typeArray.getString(R.styleable.GestureMenuView_menuNameText)
        menuDesc.text = typeArray.getString(R.styleable.GestureMenuView_menuNameDesc)
        switchCheckView.isChecked =
            typeArray.getBoolean(R.styleable.GestureMenuView_menuChecked, false)
        typeArray.recycle()
    }

    fun setMenuBean(menuBean: GestureMenuBean) {
        menuName.text = menuBean.menuName
        menuDesc.text = menuBean.menuDesc
        setChecked(menuBean.isChecked)
    }

    fun setMenuId(menuId: Int) {
        this.menuId = menuId
    }

    fun setMenuName(name: String) {
        menuName.text = name
    }

    fun setMenuDesc(desc: String) {
        menuDesc.text = desc
    }

    /**
     * The default of true disables the switch; pass false to enable it again.
     */
    fun disableSwitch(disable: Boolean = true) {
        switchCheckView.isEnabled = !disable
        switchCheckView.isClickable = !disable
    }

    fun setChecked(isChecked: Boolean) {
        switchCheckView.isChecked = isChecked
    }

    fun isCheckedMenu(): Boolean {
        return switchCheckView.isChecked
    }


    /**
     * 手势开关事件监听
     */
    private fun addSwitchListener() {
        switchCheckView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mClickListener?.onGestureSwitchClick(isChecked, menuId)
            }
        }
    }

    fun setListener(listener: GestureSwitchListener?) {
        mClickListener = listener
    }

    fun interface GestureSwitchListener {
        fun onGestureSwitchClick(isChecked: Boolean, menuId: Int)
    }

    override fun onClick(p0: View?) {

    }
}
