/*
 * Shows a form field's images as a horizontal strip, with an add button whose state depends on the
 * agent's permission and on whether the task has started. Tapping add asks the interaction
 * listener to select an image, and addFile appends a file to the field's fileData list, which the
 * adapter displays directly. Deleting asks for confirmation and then removes the item from that
 * same list. validate rejects an empty list only when the field is mandatory.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewImageviewBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.view.FileAdapter
import com.renbetix.trackQilk.view.ItemClickListener
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener

class ImagesField(context: Context, interactionListener: FieldInteractionListener, fieldData: FieldData, actionType: ActionType) : BaseDynamicField<ViewImageviewBinding>(context, interactionListener, fieldData, status = actionType) {

    /**
     * Set by initAdapter, which setUI calls from the constructor, so it exists before addFile or
     * notifyListItem can run.
     */
    lateinit var adapter: FileAdapter

    init {

        binding =
            DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                R.layout.view_imageview, null, false)

        view = binding?.root!!

        setUI()

    }

    override fun setUI() {
        enableFieldBaseOnStatus()
        // Guarantees a non-null list before initAdapter, whose !! on fileData relies on it, and
        // before the adapter takes a reference to the list.
        if(fieldData.stateData.fileData==null){
            fieldData.stateData.fileData= ArrayList()
        }

        binding?.labelImage?.text = fieldData.taskDetail.fieldName

        registerListeners()
        initAdapter()

        if(fieldData.taskDetail.isFieldMandatory == true) {
            binding?.ImageCodeFocus?.visibility = View.VISIBLE
        } else {
            binding?.ImageCodeFocus?.visibility = View.GONE
        }
    }

    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        val addImage=binding!!.addImage
        // Without write permission the button is always locked. With it, a field editable before
        // start is open only while isStateBeforeStart is true, and any other field only while it
        // is false; e.g. isFieldEditBeforeStart true after the start gives a lock icon.
        if(fieldData.taskDetail.agentCan!=AccessPermission.FIELD_WRITE.value){
            binding?.ImageCodeFocus?.visibility = View.GONE
            addImage.isEnabled=false
            addImage.setImageResource(R.drawable.ic_lock_black_24dp)
        }else{
            if(fieldData.taskDetail.isFieldEditBeforeStart==true){
                if(isStateBeforeStart() ){
                    addImage.isEnabled=true
                    addImage.setImageResource(R.drawable.ic_add_black_24dp)
                }else{
                    addImage.isEnabled=false
                    addImage.setImageResource(R.drawable.ic_lock_black_24dp)
                }
            }else{
                if(isStateBeforeStart()  ){
                    addImage.isEnabled=false
                    addImage.setImageResource(R.drawable.ic_lock_black_24dp)
                }else{
                    addImage.isEnabled=true
                    addImage.setImageResource(R.drawable.ic_add_black_24dp)
                }
            }
        }

    }
    override fun registerListeners() {
        binding?.addImage?.setOnClickListener {
            // Hands the listener this field's data and its position; the same position value fills
            // both position arguments.
            interactionListener.selectImage("Image",position,fieldData,position)
        }
    }

    private fun initAdapter() {
        binding?.imagesRecyclerview?.layoutManager=LinearLayoutManager(view.context, RecyclerView.HORIZONTAL,false)
        // The adapter gets the same list object that stateData holds, so additions in addFile and
        // removals in the delete dialog show up once the adapter is notified.
        fieldData.stateData.fileData!!.let {

            val clickListener = object : ItemClickListener {
                override fun onClickedItem(position: Int) {
                }

                override fun onDeleteClicked(position: Int) {
                    AlertHelper.showCustomAlert(
                        context, "Confirmation", "Are you sure, you want to delete this image?", "Yes",
                        "Cancel", object : AlertItemClickListener {
                            override fun onClickedPositive() {
                                // Removal happens only after the user confirms, using the position
                                // the adapter reported at the tap.
                                fieldData.stateData.fileData?.removeAt(position)
                                adapter.notifyDataSetChanged()
                            }

                            override fun onClickedNegative() {
                            }
                        })
                }

            }



            adapter = FileAdapter(context, it, clickListener)
            binding?.imagesRecyclerview?.adapter = adapter
        }

    }

    override fun validate(): String {
        if(fieldData.taskDetail.isFieldMandatory == true) {
            // A null list counts as size 0, so a mandatory field with no images shows its marker
            // and returns a message naming the field.
            if((fieldData.stateData?.fileData?.size ?: 0)<=0){
                binding!!.ImageCodeFocus.visibility = View.VISIBLE
                return "Please add '${fieldData.taskDetail.fieldName}'"
            }

        }

        return ""
    }

    fun addFile(fileData: FileData): Int {
        fieldData.stateData.fileData?.add(fileData)
        adapter.notifyDataSetChanged()
        // Returns the index of the new item, e.g. 2 after adding to a list of 2, which
        // notifyListItem can later refresh; if fileData is null nothing is added and 0 is
        // returned.
        return fieldData.stateData.fileData?.size?.minus(1) ?: 0
    }

    fun notifyListItem(pos:Int){
       adapter.notifyItemChanged(pos)
    }


    override fun getFilledData(): DynamicForm {
        // ID is copied only when present; the images are already held in stateData.fileData.
        fieldData.taskDetail.ID?.let {
            fieldData.stateData.ID = it.toString()
        }
        return fieldData.stateData
    }

    override fun notifyField(fieldData: FieldData) {
    }
}
