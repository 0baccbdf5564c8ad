/*
 * Adapts an array of MeasureDataSelectItem to a spinner. The closed spinner shows only the item's
 * content, while each drop-down row marks a selected item with white title text, a visible
 * selected image and a background chosen by the row's position. Both methods inflate a fresh
 * binding on every call and never use convertView, so no row view is reused.
 */
package com.telvelia.install.task

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.chuangmi.service.install.R
import com.telvelia.install.databinding.ItemMeasureDataSelectSpinnerBinding
import com.telvelia.install.databinding.ItemMeasureDataSlectSpinnerDropdownBinding

class MeasureDataSpinnerAdapter(context: Context, items : Array<MeasureDataSelectItem>) :
    ArrayAdapter<MeasureDataSelectItem>(context, R.layout.item_measure_data_select_spinner,items){

    private val items : Array<MeasureDataSelectItem> = items

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) : View{
        val binding = ItemMeasureDataSlectSpinnerDropdownBinding.inflate(LayoutInflater.from(context),parent,false)
        binding.titleText.text = items[position].content
        if (items[position].selected){
            // Selected rows choose a drawable by position: index 0 gets the top one, the last
            // index gets the bottom one, and any other index gets the mid one. With a single item,
            // index 0 is checked first, so that item gets the top drawable.
            if (position == 0){
                binding.layout.setBackgroundResource(R.drawable.selector_spinner_select_top)
            }else if (position == items.size - 1){
                binding.layout.setBackgroundResource(R.drawable.selector_spinner_select_bottom)
            }else{
                binding.layout.setBackgroundResource(R.drawable.selector_spinner_select_mid)
            }
            binding.selectedImage.visibility = View.VISIBLE
            binding.titleText.setTextColor(Color.WHITE)
        }else{
            // Unselected rows hide the image and use the color_7F7F7F text color.
            binding.selectedImage.visibility = View.GONE
            binding.titleText.setTextColor(ContextCompat.getColor(context,R.color.color_7F7F7F))
        }
        return binding.root
    }

    /**
     * 获取具体布局
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemMeasureDataSelectSpinnerBinding.inflate(LayoutInflater.from(context),parent,false)
        binding.contentText.text = items[position].content
        return binding.root
    }


}
