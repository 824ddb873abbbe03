/*
 * Adapts the group operations of an ImInterface's group manager to the AliVCIMGroupInterface API.
 * Each request method passes its request object unchanged to imInterface.getGroupManager(),
 * together with an anonymous callback that relays success, a value or a failure to the caller's
 * callback through CallbackInvoker. Group listeners are never registered directly. Each user
 * listener is mapped to one GroupListenerWrapper kept in listenerCache, and the group manager only
 * ever sees that wrapper. The wrapper hands each incoming event to CallbackDispatcher.post, either
 * as a lambda or as a task object built with the wrapper. Its private deliver methods are what
 * finally call the user's listener.
 */
package com.aliyun.im;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.ImCancelMuteAllReq;
import com.aliyun.im.interaction.ImCancelMuteUserReq;
import com.aliyun.im.interaction.ImCloseGroupReq;
import com.aliyun.im.interaction.ImCreateGroupReq;
import com.aliyun.im.interaction.ImCreateGroupRsp;
import com.aliyun.im.interaction.ImGroupInfoStatus;
import com.aliyun.im.interaction.ImGroupListener;
import com.aliyun.im.interaction.ImGroupMemberChangeInfo;
import com.aliyun.im.interaction.ImGroupMuteStatus;
import com.aliyun.im.interaction.ImInterface;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImJoinGroupRsp;
import com.aliyun.im.interaction.ImLeaveGroupReq;
import com.aliyun.im.interaction.ImListGroupUserReq;
import com.aliyun.im.interaction.ImListGroupUserRsp;
import com.aliyun.im.interaction.ImListMuteUsersReq;
import com.aliyun.im.interaction.ImListMuteUsersRsp;
import com.aliyun.im.interaction.ImListRecentGroupUserReq;
import com.aliyun.im.interaction.ImListRecentGroupUserRsp;
import com.aliyun.im.interaction.ImModifyGroupReq;
import com.aliyun.im.interaction.ImMuteAllReq;
import com.aliyun.im.interaction.ImMuteUserReq;
import com.aliyun.im.interaction.ImQueryGroupReq;
import com.aliyun.im.interaction.ImQueryGroupRsp;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImUser;
import com.aliyun.im.util.CallbackDispatcher;
import com.aliyun.im.util.CallbackInvoker;

import java.util.ArrayList;

class GroupInterfaceImpl implements AliVCIMGroupInterface {
    /**
     * Source of the group manager. It is asked for getGroupManager() on every call, so each
     * request and each listener change goes to whatever manager it returns at that moment.
     */
    private ImInterface imInterface;
    /**
     * Maps each user listener to its wrapper, so that add and remove hand the group manager the
     * same wrapper object. An entry is created on the first add and dropped on remove.
     */
    private ListenerCache<ImGroupListener, GroupListenerWrapper> listenerCache;

    public GroupInterfaceImpl(ImInterface imInterface) {
        this.imInterface = imInterface;
        // The ListenerForwarder built around this instance is the factory the cache calls when a
        // listener has no wrapper yet.
        this.listenerCache = new ListenerCache<>(new ListenerForwarder(this, 1));
    }

    @Override
    public void addGroupListener(ImGroupListener listener) {
        // A null listener is ignored, so no wrapper is created or registered for it.
        if (listener == null) return;
        // Adding the same listener twice reuses the cached wrapper, so the group manager receives
        // the identical object both times; how it treats a repeat is up to the manager.
        GroupListenerWrapper wrapper = listenerCache.getOrCreate(listener);
        imInterface.getGroupManager().addGroupListener(wrapper);
    }

    @Override
    public void cancelMuteAll(ImCancelMuteAllReq req, ImSdkCallback callback) {
        // The caller's callback is never given to the group manager. The anonymous callback relays
        // each outcome through CallbackInvoker, and every operation without a result value in this
        // class follows this same pattern.
        imInterface.getGroupManager().cancelMuteAll(req, new ImSdkCallback() {
            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyFailure(callback, error);
            }

            @Override
            public void onSuccess() {
                CallbackInvoker.notifySuccess(callback);
            }
        });
    }

    @Override
    public void cancelMuteUser(ImCancelMuteUserReq req, ImSdkCallback callback) {
        imInterface.getGroupManager().cancelMuteUser(req, new ImSdkCallback() {
            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyFailure(callback, error);
            }

            @Override
            public void onSuccess() {
                CallbackInvoker.notifySuccess(callback);
            }
        });
    }

    @Override
    public void closeGroup(ImCloseGroupReq req, ImSdkCallback callback) {
        imInterface.getGroupManager().closeGroup(req, new ImSdkCallback() {
            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyFailure(callback, error);
            }

            @Override
            public void onSuccess() {
                CallbackInvoker.notifySuccess(callback);
            }
        });
    }

    @Override
    public void createGroup(ImCreateGroupReq req, ImSdkValueCallback<ImCreateGroupRsp> callback) {
        // Operations that return a value use notifyValue on success and notifyValueFailure on
        // failure, and pass the manager's response object through untouched.
        imInterface.getGroupManager().createGroup(req, new ImSdkValueCallback<ImCreateGroupRsp>() {
            @Override
            public void onSuccess(ImCreateGroupRsp result) {
                CallbackInvoker.notifyValue(callback, result);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(callback, error);
            }
        });
    }

    @Override
    public void joinGroup(ImJoinGroupReq req, ImSdkValueCallback<ImJoinGroupRsp> callback) {
        imInterface.getGroupManager().joinGroup(req, new ImSdkValueCallback<ImJoinGroupRsp>() {
            @Override
            public void onSuccess(ImJoinGroupRsp rsp) {
                CallbackInvoker.notifyValue(callback, rsp);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(callback, error);
            }
        });
    }

    @Override
    public void leaveGroup(ImLeaveGroupReq req, ImSdkCallback callback) {
        // Leaving a group does not touch listenerCache, so group listeners stay registered
        // afterwards.
        imInterface.getGroupManager().leaveGroup(req, new ImSdkCallback() {
            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyFailure(callback, error);
            }

            @Override
            public void onSuccess() {
                CallbackInvoker.notifySuccess(callback);
            }
        });
    }

    @Override
    public void listGroupUser(ImListGroupUserReq req, ImSdkValueCallback<ImListGroupUserRsp> callback) {
        imInterface.getGroupManager().listGroupUser(req, new ImSdkValueCallback<ImListGroupUserRsp>() {
            @Override
            public void onSuccess(ImListGroupUserRsp rsp) {
                CallbackInvoker.notifyValue(callback, rsp);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(callback, error);
            }
        });
    }

    @Override
    public void listMuteUsers(ImListMuteUsersReq req, ImSdkValueCallback<ImListMuteUsersRsp> callback) {
        imInterface.getGroupManager().listMuteUsers(req, new ImSdkValueCallback<ImListMuteUsersRsp>() {
            @Override
            public void onSuccess(ImListMuteUsersRsp result) {
                CallbackInvoker.notifyValue(callback, result);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(callback, error);
            }
        });
    }

    @Override
    public void listRecentGroupUser(ImListRecentGroupUserReq req, ImSdkValueCallback<ImListRecentGroupUserRsp> callback) {
        imInterface.getGroupManager().listRecentGroupUser(req, new ImSdkValueCallback<ImListRecentGroupUserRsp>() {
            @Override
            public void onSuccess(ImListRecentGroupUserRsp result) {
                CallbackInvoker.notifyValue(callback, result);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(callback, error);
            }
        });
    }

    @Override
    public void modifyGroup(ImModifyGroupReq req, ImSdkCallback callback) {
        imInterface.getGroupManager().modifyGroup(req, new ImSdkCallback() {
            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyFailure(callback, error);
            }

            @Override
            public void onSuccess() {
                CallbackInvoker.notifySuccess(callback);
            }
        });
    }

    @Override
    public void muteAll(ImMuteAllReq req, ImSdkCallback callback) {
        imInterface.getGroupManager().muteAll(req, new ImSdkCallback() {
            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyFailure(callback, error);
            }

            @Override
            public void onSuccess() {
                CallbackInvoker.notifySuccess(callback);
            }
        });
    }

    @Override
    public void muteUser(ImMuteUserReq req, ImSdkCallback callback) {
        imInterface.getGroupManager().muteUser(req, new ImSdkCallback() {
            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyFailure(callback, error);
            }

            @Override
            public void onSuccess() {
                CallbackInvoker.notifySuccess(callback);
            }
        });
    }

    @Override
    public void queryGroup(ImQueryGroupReq req, ImSdkValueCallback<ImQueryGroupRsp> callback) {
        imInterface.getGroupManager().queryGroup(req, new ImSdkValueCallback<ImQueryGroupRsp>() {
            @Override
            public void onSuccess(ImQueryGroupRsp rsp) {
                CallbackInvoker.notifyValue(callback, rsp);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(callback, error);
            }
        });
    }

    @Override
    public void removeGroupListener(ImGroupListener listener) {
        // Null is ignored here, just as in addGroupListener.
        if (listener == null) return;
        // Because the entry is removed from the cache first, a later add of the same listener
        // builds a fresh wrapper rather than reusing this one.
        GroupListenerWrapper wrapper = listenerCache.remove(listener);
        // A missing wrapper means the listener was never added or was already removed, so the
        // group manager is left untouched.
        if (wrapper == null) return;
        imInterface.getGroupManager().removeGroupListener(wrapper);
    }

    /**
     * Builds a wrapper for the given owner without going through listenerCache. Each call returns
     * a new object, so two calls for one listener give two distinct wrappers, and neither is
     * registered anywhere.
     */
    public static GroupListenerWrapper wrapperOf(GroupInterfaceImpl owner, ImGroupListener listener) {
        return owner.createWrapper(listener);
    }

    private GroupListenerWrapper createWrapper(ImGroupListener listener) {
        return new GroupListenerWrapper(listener);
    }

    /**
     * Inner class, so each wrapper holds a reference to the GroupInterfaceImpl that created it. It
     * is registered with the group manager in place of the user listener and defers every event
     * through CallbackDispatcher.
     */
    public class GroupListenerWrapper implements ImGroupListener {
        /**
         * Set only in the constructor. Each event method and each deliver method checks it for
         * null, so a wrapper built around null drops every event.
         */
        private ImGroupListener listener;

        public GroupListenerWrapper(ImGroupListener listener) {
            this.listener = listener;
        }

        @Override // ImGroupListener
        public void onExit(String groupId, int exitCode) {
            // The check happens before posting, so nothing is queued for a null listener.
            if (listener == null) return;
            // The lambda captures groupId and exitCode and calls deliverExit when the dispatcher
            // runs it; exitCode reaches the listener unchanged.
            CallbackDispatcher.post(() -> deliverExit(groupId, exitCode));
        }

        @Override // ImGroupListener
        public void onInfoChange(String groupId, ImGroupInfoStatus info) {
            if (listener == null) return;
            // Unlike onExit, this posts a CallbackTask object instead of a lambda. The task
            // carries this wrapper, the group id, a numeric selector and the info object.
            CallbackDispatcher.post(new CallbackTask(this, groupId, 0, info));
        }

        @Override // ImGroupListener
        public void onMemberChange(ImGroupMemberChangeInfo changeInfo) {
            if (listener == null) return;
            // The single-argument overload is posted as an EventTask holding this wrapper and the
            // change info, while the four-argument overload below uses a lambda.
            CallbackDispatcher.post(new EventTask(this, 4, changeInfo));
        }

        @Override // ImGroupListener
        public void onMemberChange(String groupId, int memberCount, ArrayList<ImUser> addMember, ArrayList<ImUser> removeMember) {
            if (listener == null) return;
            // Both member lists are captured by reference, not copied, so any change made to them
            // before the task runs is what the listener sees.
            CallbackDispatcher.post(() -> deliverMembersChanged(groupId, memberCount, addMember, removeMember));
        }

        @Override // ImGroupListener
        public void onMuteChange(String groupId, ImGroupMuteStatus muteStatus) {
            if (listener == null) return;
            // Uses the same CallbackTask type as onInfoChange, but with a different selector and a
            // mute status as its payload.
            CallbackDispatcher.post(new CallbackTask(this, groupId, 1, muteStatus));
        }

        /**
         * deliverExit and deliverMembersChanged are called only from the lambdas above and have no
         * static dispatch helper.
         */
        private void deliverExit(String groupId, int exitCode) {
            // The field is read once into a local, so the null check and the call use the same
            // reference.
            ImGroupListener l = listener;
            if (l != null) l.onExit(groupId, exitCode);
        }

        private void deliverInfoChange(String groupId, ImGroupInfoStatus info) {
            ImGroupListener l = listener;
            if (l != null) l.onInfoChange(groupId, info);
        }

        private void deliverMemberChange(ImGroupMemberChangeInfo changeInfo) {
            ImGroupListener l = listener;
            if (l != null) l.onMemberChange(changeInfo);
        }

        /**
         * Passes the group id, count and both lists to the listener's four-argument
         * onMemberChange, exactly as the lambda in onMemberChange captured them.
         */
        private void deliverMembersChanged(String groupId, int memberCount, ArrayList<ImUser> added, ArrayList<ImUser> removed) {
            ImGroupListener l = listener;
            if (l != null) l.onMemberChange(groupId, memberCount, added, removed);
        }

        private void deliverMuteChange(String groupId, ImGroupMuteStatus muteStatus) {
            ImGroupListener l = listener;
            if (l != null) l.onMuteChange(groupId, muteStatus);
        }

        /**
         * These static helpers give code outside this file a public route to deliverMemberChange,
         * deliverInfoChange and deliverMuteChange. Each passes its arguments straight through, and
         * the wrapper must be non-null.
         */
        public static void dispatchMemberChange(GroupListenerWrapper wrapper, ImGroupMemberChangeInfo changeInfo) {
            wrapper.deliverMemberChange(changeInfo);
        }

        public static void dispatchInfoChange(GroupListenerWrapper wrapper, String groupId, ImGroupInfoStatus info) {
            wrapper.deliverInfoChange(groupId, info);
        }

        public static void dispatchMuteChange(GroupListenerWrapper wrapper, String groupId, ImGroupMuteStatus muteStatus) {
            wrapper.deliverMuteChange(groupId, muteStatus);
        }
    }
}
