/*
 * Builds a vertical LinearLayout whose children are either PassportView or BonusCardView editors,
 * chosen by the class passed to build. build records that class and adds one child for each bean.
 * addItem creates the view; getList and isDataValid read the beans back and check them. Deletes
 * come in through onDeleteClick and run through the animated removeView override. The addView
 * override plays the slide-in only for items added with index -1, which is the empty-item path.
 */
package com.evtetec.android.main.account.notebook.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.common.views.BonusCardView;
import com.evtetec.android.common.views.OnDeleteClickListener;
import com.evtetec.android.common.views.PassportView;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.main.account.beans.BonusCardBean;
import com.evtetec.android.main.account.beans.PassportBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Класс-помошник для вертикального списка
 * объектов {@link PassportBean} или {@link BonusCardBean}
 */
@Deprecated
public class ListBuilder<T> extends LinearLayout implements OnDeleteClickListener {

    private List<BonusCardAirlineBean> mAirlinesList;
    /**
     * Stays null until build is called. While it is null, addItem adds nothing and getList returns
     * an empty list.
     */
    private Class<T> mCurrentClass;

    /* Constructors */
    public ListBuilder(Context context) {
        super(context);
        init();
    }

    public ListBuilder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListBuilder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /* /Constructors */

    protected void init() {
        setOrientation(VERTICAL);
    }

    /**
     *  CAUTION!
     * Пока работает только с {@link PassportBean} или {@link BonusCardBean}
     */
    public void build(List<T> list, Class<T> cls) {

        // Clears earlier children before adding the beans in list order. Each bean is non-null, so
        // it is added at the end without animation.
        removeAllViews();
        mCurrentClass = cls;
        for (int i=0; i < list.size(); i++) {
            addItem(list.get(i));
        }
    }

    public ListBuilder setAirlinesList(List<BonusCardAirlineBean> airlines) {
        mAirlinesList = airlines;
        return this;
    }

    public ArrayList<T> getList() {

        // Each child is cast to the view type matching mCurrentClass. For any other class the list
        // stays empty.
        ArrayList<T> list = new ArrayList<>(getChildCount());

        if (mCurrentClass == PassportBean.class) {
            for (int i=0; i < getChildCount(); i++) {
                T passport = (T) ((PassportView) getChildAt(i)).getPassport();
                list.add(passport);
            }
        }
        else if (mCurrentClass == BonusCardBean.class) {
            for (int i=0; i < getChildCount(); i++) {
                T bonusCard = (T) ((BonusCardView) getChildAt(i)).getBonusCard();
                list.add(bonusCard);
            }
        }

        return list;
    }

    /**
     * A null object leaves the view blank and passes index -1. ViewGroup treats -1 as append, and
     * the addView override treats it as the cue to animate and focus.
     */
    public void addItem(T object) {

        if (mCurrentClass == PassportBean.class) {
            PassportView passportView = new PassportView(getContext(), this);
            if (object != null)
                passportView.setPassport((PassportBean) object);
            addView(passportView, object != null ? getChildCount() : -1);

            // Если больше чем 1 паспорт, тогда разрешаем удалять
            if (getChildCount() > 1) {
                passportView.showButtonDelete(true);
                ((PassportView)getChildAt(0)).showButtonDelete(true);
            }
        }
        else if (mCurrentClass == BonusCardBean.class) {
            BonusCardView bonusCardView = new BonusCardView(getContext(), mAirlinesList, this);
            if (object != null)
                bonusCardView.setBonusCard((BonusCardBean) object);

            // Если это первый добавляемый элемент, тогда показать для него линию в начале
            if (getChildCount() == 0) {
                bonusCardView.showDivider(true);
            }

            addView(bonusCardView, object != null ? getChildCount() : -1);
        }
    }

    public void addEmptyItem() {
        addItem(null);
    }

    /**
     * Goes through the animated removeView override below, so the row slides out before it is
     * detached.
     */
    @Override public void onDeleteClick(View view) {
        // Удалем вью, которое содержит эту кнопку
        removeView(view);
    }

    public boolean isDataValid() {

        // An empty passport list shows a long toast asking for a passport number and counts as
        // invalid. An empty bonus card list is valid.
        if (mCurrentClass == PassportBean.class && getChildCount() == 0) {
            Toast t = Toast.makeText(getContext(), R.string.message_passenger_fill_passport_number, Toast.LENGTH_LONG);
            t.show();
            return false;
        }

        // Stops at the first invalid child and returns false. Each child's check runs in its own
        // view.
        for (int i=0; i < getChildCount(); i++) {
            if (mCurrentClass == PassportBean.class) {
                if (!((PassportView)getChildAt(i)).isPassportValid())
                    return false;
            }
            else if (mCurrentClass == BonusCardBean.class) {
                if (!((BonusCardView)getChildAt(i)).isBonusCardValid())
                    return false;
            }
        }

        return true;
    }

    /* Animation block */
    @Override
    public void removeView(final View view) {
        // Slides the view right by view.getRight() pixels over 200 ms. It is detached only when
        // the animation ends or is cancelled, so getChildCount still includes it while it moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, view.getRight());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
            @Override public void onAnimationEnd(Animator animation) {
                ListBuilder.super.removeView(view);

                // Once a single passport remains, its delete button is hidden so the last passport
                // cannot be removed.
                if (getChildCount() == 1 && mCurrentClass == PassportBean.class)
                    ((PassportView)getChildAt(0)).showButtonDelete(false);
            }
            @Override public void onAnimationCancel(Animator animation) {
                ListBuilder.super.removeView(view);

                if (getChildCount() == 1 && mCurrentClass == PassportBean.class)
                    ((PassportView)getChildAt(0)).showButtonDelete(false);
            }
        });
        animator.start();
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);

        // Views added with a real index come from build or from addItem with data. They appear at
        // once, with no focus change or animation.
        if (index != -1)
            return;

        // Для нового добавленного View переносим фокус на него
        requestChildFocus(child, child);

        // Slides the new view in from the layout's right edge to its resting position over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(child, "translationX", getRight(), 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(200);
        animator.start();
    }
    /* End animation block */
}
