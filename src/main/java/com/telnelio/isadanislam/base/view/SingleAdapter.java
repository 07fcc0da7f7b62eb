package com.telnelio.isadanislam.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.BR;

import java.util.List;

/**
 * One item layout for every row: each bound row gets a new item view model of the given class,
 * built with (Context, Object item, int layout), as the binding's viewModel.
 */
public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.BindingHolder> {

    private final Context context;
    private final int layout;
    private final List<?> data;
    private final Class<?> itemViewModel;

    public SingleAdapter(Context context, int layout, List<?> data, Class<?> itemViewModel) {
        this.context = context;
        this.layout = layout;
        this.data = data;
        this.itemViewModel = itemViewModel;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        Object viewModel;
        try {
            viewModel = itemViewModel.getConstructor(Context.class, Object.class, int.class)
                    .newInstance(context, data.get(position), layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(itemViewModel.getName() + " needs a (Context, Object, int) constructor", e);
        }
        holder.binding.setVariable(BR.viewModel, viewModel);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
